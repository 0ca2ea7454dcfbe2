/*
 * Binds Tab3ItemModel rows into item_tab3item, showing each item's content and forwarding taps on
 * that text to one listener. The listener is read at tap time, so it may be set after the adapter
 * is attached.
 */
package travel.epsdfo.note.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import travel.epsdfo.note.R;
import travel.epsdfo.note.entity.Tab3ItemClickListener;
import travel.epsdfo.note.entity.Tab3ItemModel;

public class Tab3ItemAdapter extends BaseQuickAdapter<Tab3ItemModel, BaseViewHolder> {
    private Tab3ItemClickListener clickListener;

    public Tab3ItemAdapter(List<Tab3ItemModel> data) {
        super(R.layout.item_tab3item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Tab3ItemModel model) {
        baseViewHolder.setText(R.id.content, model.getContent());
        // Rebinding replaces the listener, so a recycled view reports its current model.
        baseViewHolder.getView(R.id.content).setOnClickListener(v -> onContentClick(model, v));
    }

    private void onContentClick(Tab3ItemModel model, View v) {
        // Taps are ignored while no listener is set.
        if (clickListener != null) clickListener.click(model);
    }

    public Tab3ItemAdapter setClickListener(Tab3ItemClickListener listener) {
        clickListener = listener;
        return this;
    }
}
