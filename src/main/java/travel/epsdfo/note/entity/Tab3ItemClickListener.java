/*
 * Callback that receives the Tab3ItemModel a user clicked.
 */
package travel.epsdfo.note.entity;

public interface Tab3ItemClickListener {

    void click(Tab3ItemModel tab3ItemModel);
}
