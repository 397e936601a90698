/*
 * Base for rows nested under a header: each starts unselectable and visible, and holds a settable
 * link to its header, while each subclass supplies its own filter.
 */
package app.items;

import java.io.Serializable;

import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.flexibleadapter.items.IHeader;
import eu.davidea.flexibleadapter.items.ISectionable;

abstract public class SubItem extends IdentifiableItem implements ISectionable, IFilterable<Serializable> {
    protected IHeader parent;

    public SubItem(String id) {
        super(id);
        setSelectable(false);
        setHidden(false);
    }

    @Override
    public void setHeader(IHeader parent) {
        this.parent = parent;
    }

    @Override
    public IHeader getHeader() {
        return parent;
    }

    @Override
    abstract public boolean filter(Serializable constraint);
}
