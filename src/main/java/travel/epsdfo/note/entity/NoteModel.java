/*
 * Stores a travel note with LitePal and packs it into a Parcel. writeToParcel writes id, address,
 * content, img, time and type in that order, and the Parcel constructor, reached through CREATOR,
 * reads them back in the same order. Setters return this so calls can be chained.
 */
package travel.epsdfo.note.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.LitePalSupport;

/**
 * A travel note: a place with its content, image path and time. type 0 is planned, 1 is visited.
 */
public class NoteModel extends LitePalSupport implements Parcelable {
    /**
     * Boxed so that an unsaved note can carry null; the parcel marks that case with a flag byte.
     */
    private Long id;

    private String address;

    private String content;

    private String img;

    private String time;

    private int type;

    public NoteModel(){}
    public NoteModel(Parcel in) {
        // A flag byte of 0 means the id was null; a 1 is followed by the long id.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        // The strings must be read in the order writeToParcel wrote them, or each value lands in
        // the wrong field.
        address = in.readString();
        content = in.readString();
        img = in.readString();
        time = in.readString();
        type = in.readInt();
    }

    public static final Creator<NoteModel> CREATOR = new Creator<NoteModel>() {
        @Override
        public NoteModel createFromParcel(Parcel in) {
            return new NoteModel(in);
        }

        @Override
        public NoteModel[] newArray(int size) {
            return new NoteModel[size];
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

    public String getImg() {
        return img;
    }

    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public NoteModel setAddress(String address) {
        this.address = address;
        return this;
    }

    public NoteModel setContent(String content) {
        this.content = content;
        return this;
    }

    public NoteModel setId(Long id) {
        this.id = id;
        return this;
    }

    public NoteModel setImg(String img) {
        this.img = img;
        return this;
    }

    public NoteModel setTime(String time) {
        this.time = time;
        return this;
    }

    public NoteModel setType(int type) {
        this.type = type;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: id 5 writes byte 1 and then 5, while a null id writes only byte 0, so no long
        // follows.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(address);
        dest.writeString(content);
        dest.writeString(img);
        dest.writeString(time);
        dest.writeInt(type);
    }
}
