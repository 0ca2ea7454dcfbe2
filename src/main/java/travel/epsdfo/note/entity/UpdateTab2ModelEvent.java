package travel.epsdfo.note.entity;

/**
 * Posted after a plan (Tab2Model) is saved or deleted; Tab2Frament reloads when pos is 1.
 */
public class UpdateTab2ModelEvent {
    private int pos;

    public UpdateTab2ModelEvent(int pos){
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }
}
