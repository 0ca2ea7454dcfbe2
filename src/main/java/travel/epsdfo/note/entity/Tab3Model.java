/*
 * A LitePal-stored group with an id, a title and a list of Tab3ItemModel entries; its setters
 * return this so they can be chained.
 */
package travel.epsdfo.note.entity;

import java.util.List;

import org.litepal.crud.LitePalSupport;

public class Tab3Model extends LitePalSupport {

    private Long id;

    private String title;

    private List<Tab3ItemModel> mList;

    public Long getId() {
        return id;
    }

    /**
     * Exposes the mList field under the name getList/setList; the list is returned as stored.
     */
    public List<Tab3ItemModel> getList() {
        return mList;
    }

    public String getTitle() {
        return title;
    }

    public Tab3Model setId(Long id) {
        this.id = id;
        return this;
    }

    public Tab3Model setList(List<Tab3ItemModel> mList) {
        this.mList = mList;
        return this;
    }

    public Tab3Model setTitle(String title) {
        this.title = title;
        return this;
    }
}
