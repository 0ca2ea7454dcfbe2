/*
 * A LitePal-stored record with public title and image string fields.
 */
package travel.epsdfo.note.entity;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport {

    public String title;
    public String image;
}
