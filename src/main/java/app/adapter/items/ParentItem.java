package app.adapter.items;

import eu.davidea.flexibleadapter.items.IHeader;

/**
 * A header row that child rows point back to; FlexibleAdapter shows it as a (sticky) header.
 */
public interface ParentItem extends IHeader {
}
