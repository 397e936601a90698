package app.items;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.holder.FlexibleItemHolder;
import app.res.DrawableIds;
import app.res.LayoutIds;

import documents.DocumentActions;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import eu.davidea.flexibleadapter.helpers.AnimatorHelper;

import java.io.Serializable;
import java.util.List;

public class SubButtonItem extends SubItem {

    private final String label;
    private final String target;
    private final DocumentActions handler;
    private final Context context;

    public SubButtonItem(String language, String label, String target, DocumentActions handler, Context context) {
        super(language);
        this.label = label;
        this.target = target;
        this.handler = handler;
        this.context = context;
    }

    private void onClick(View view) {
        handler.handleAction(label, target);
    }

    @Override
    public int getItemViewType() {
        return LayoutIds.subButtonItem;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindContent(adapter, (FlexibleItemHolder)holder, position, payloads);
    }

    public void bindContent(FlexibleAdapter adapter, FlexibleItemHolder holder, int position, List payloads) {
        if (label == null) {
            return;
        }

        SubButtonItem self = this;
        SubButtonItem.ButtonViewHolder bholder = (SubButtonItem.ButtonViewHolder)holder;
        bholder.button.setOnClickListener(v -> self.onClick(v));
    }

    @Override
    public FlexibleItemHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new ButtonViewHolder(view, adapter);
    }

    @Override
    public boolean filter(Serializable constraint) {
        return filter((String) constraint);
    }

    public boolean filter(String constraint) {
        return false;
    }

    @Override
    public String toString() {
        return "SubTableItem[" + super.toString() + "]";
    }

    static final class ButtonViewHolder extends FlexibleItemHolder {
        public final Button button;

        public ButtonViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            button = (Button)view.findViewById(DrawableIds.button);
        }

        @Override
        public void scrollAnimators(List payloads, int position, boolean isActivated) {
            AnimatorHelper.alphaAnimator(payloads, itemView, 0);
        }
    }
}
