/*
 * A LitePal-stored entry with an id, a title and content; its setters return this so calls can be
 * chained.
 */
package travel.epsdfo.note.entity;

import org.litepal.crud.LitePalSupport;

public class Tab3ItemModel extends LitePalSupport {

    private Long id;

    private String title;

    private String content;

    public String getContent() {
        return content;
    }

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns this, so a call such as setTitle(t).setContent(c) builds an item in one expression.
     */
    public Tab3ItemModel setContent(String content) {
        this.content = content;
        return this;
    }

    public Tab3ItemModel setId(Long id) {
        this.id = id;
        return this;
    }

    public Tab3ItemModel setTitle(String title) {
        this.title = title;
        return this;
    }
}
