/*
 * Event that carries one flag telling subscribers which note list to show.
 */
package travel.epsdfo.note.entity;

public class UpdateHomeDataEvent {
    private boolean isPunch;

    /**
     * HomeFrament treats true as the type 1 list and false as the type 0 list.
     */
    public UpdateHomeDataEvent(boolean isPunch){
        this.isPunch = isPunch;
    }

    public boolean isPunch() {
        return isPunch;
    }

    public UpdateHomeDataEvent setPunch(boolean punch) {
        isPunch = punch;
        return this;
    }
}
