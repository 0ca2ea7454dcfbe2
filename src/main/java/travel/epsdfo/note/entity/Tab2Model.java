/*
 * A LitePal-stored note with id, title, address, content and time that is also Parcelable, so it
 * can be passed between screens. writeToParcel and the Parcel constructor must handle fields in
 * the same order: a presence byte for id, then the id if present, then title, address, content and
 * time. Adding a field means changing both places in step.
 */
package travel.epsdfo.note.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.LitePalSupport;

public class Tab2Model extends LitePalSupport implements Parcelable {
    private Long id;

    private String title;

    private String address;

    private String content;

    private String time;

    public Tab2Model(){}
    /**
     * Reads fields in exactly the order writeToParcel wrote them; a mismatch would shift every
     * later string into the wrong field.
     */
    public Tab2Model(Parcel in) {
        // A 0 byte marks a null id, so a row not yet saved keeps id as null instead of becoming 0.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        title = in.readString();
        address = in.readString();
        content = in.readString();
        time = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays from a Parcel; it delegates to the
     * Parcel constructor.
     */
    public static final Creator<Tab2Model> CREATOR = new Creator<Tab2Model>() {
        @Override
        public Tab2Model createFromParcel(Parcel in) {
            return new Tab2Model(in);
        }

        @Override
        public Tab2Model[] newArray(int size) {
            return new Tab2Model[size];
        }
    };

    public String getAddress() {
        return address;
    }

    public String getContent() {
        return content;
    }

    public Long getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Most setters return this so they can be chained when building a model.
     */
    public Tab2Model setAddress(String address) {
        this.address = address;
        return this;
    }

    public Tab2Model setContent(String content) {
        this.content = content;
        return this;
    }

    public Tab2Model setId(Long id) {
        this.id = id;
        return this;
    }

    /**
     * Unlike the other setters, setTime returns void, so it must end a chain and cannot sit in the
     * middle of one.
     */
    public void setTime(String time) {
        this.time = time;
    }

    public Tab2Model setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 0 for a null id or 1 followed by the long, matching the check in the Parcel
        // constructor.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(title);
        dest.writeString(address);
        dest.writeString(content);
        dest.writeString(time);
    }
}
