package app.items;

import java.io.Serializable;

import app.adapter.items.ChildItem;
import app.adapter.items.ItemCallback;
import app.adapter.items.ParentItem;

/**
 * Base for rows nested under a header. Children are not selectable, start visible, and have a null
 * parent until one is set.
 */
abstract public class SubItem extends IdentifiableItem implements ChildItem, ItemCallback {
    protected ParentItem parent;

    public SubItem(String id) {
        super(id);
        setSelectable(false);
        setHidden(false);
    }

    @Override
    public void setParent(ParentItem parent) {
        this.parent = parent;
    }

    @Override
    public ParentItem getParent() {
        return parent;
    }

    @Override
    abstract public boolean filter(Serializable constraint);
}
