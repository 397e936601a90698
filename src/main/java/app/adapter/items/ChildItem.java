package app.adapter.items;

import eu.davidea.flexibleadapter.items.IHeader;
import eu.davidea.flexibleadapter.items.ISectionable;

/**
 * A row under a header. Rows keep their header through setParent/getParent; FlexibleAdapter's
 * setHeader/getHeader are joined to them, so both names reach the same field.
 */
public interface ChildItem extends ISectionable {

    void setParent(ParentItem parent);

    ParentItem getParent();

    @Override
    default void setHeader(IHeader header) {
        setParent((ParentItem) header);
    }

    @Override
    default IHeader getHeader() {
        return getParent();
    }
}
