package travel.epsdfo.note.entity;

public interface ItemAddListerner {
    void add(String str, Tab3Model tab3Model);
}
