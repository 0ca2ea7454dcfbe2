/*
 * Binds NoteModel rows into item_home cards showing a Glide-loaded image, a labelled time, the
 * address and the content. Taps on the punch view go to one listener set through setClickListener.
 * A type of 0 selects the booking-time label, and a type of 1 hides the punch view.
 */
package travel.epsdfo.note.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import travel.epsdfo.note.R;
import travel.epsdfo.note.entity.NoteModel;

public class HomeNoteAdapter extends BaseQuickAdapter<NoteModel, BaseViewHolder> {
    private NoteClickListener clickListener;

    public HomeNoteAdapter(List<NoteModel> data) {
        super(R.layout.item_home, data);
    }

    /**
     * The null check means taps do nothing until a listener is registered.
     */
    private void onPunchClick(NoteModel model, View v) {
        if (clickListener != null) clickListener.onClick(model);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NoteModel noteModel) {
        Glide.with(getContext()).load(noteModel.getImg())
                .placeholder(R.mipmap.ic_launcher)
                .into(baseViewHolder.<ImageView>findView(R.id.img));

        // Any type other than 0 gets the punch-time label, so type 1 shows "打卡时间：" followed by the
        // time.
        baseViewHolder.setText(R.id.time, (noteModel.getType() == 0 ? "预定时间：" : "打卡时间：") + noteModel.getTime());
        // Only type 1 hides the punch view; every other value, including 0, shows it.
        baseViewHolder.getView(R.id.punch).setVisibility(noteModel.getType() == 1 ? View.GONE : View.VISIBLE);
        baseViewHolder.setText(R.id.title, noteModel.getAddress());
        baseViewHolder.setText(R.id.content, noteModel.getContent());

        // The click listener is reset on every bind, so a recycled view reports the model it
        // currently shows.
        baseViewHolder.getView(R.id.punch).setOnClickListener(v -> onPunchClick(noteModel, v));
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public HomeNoteAdapter setClickListener(NoteClickListener listener) {
        clickListener = listener;
        return this;
    }

    public interface NoteClickListener {
        void onClick(NoteModel model);
    }
}
