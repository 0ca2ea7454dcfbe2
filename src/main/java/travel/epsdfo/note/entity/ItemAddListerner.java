/*
 * Callback that hands a content string and a Tab3Model to its implementer.
 */
package travel.epsdfo.note.entity;

public interface ItemAddListerner {
    void add(String content, Tab3Model tab3Model);
}
