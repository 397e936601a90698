package app.adapter.items;

import eu.davidea.flexibleadapter.items.IFilterable;

import java.io.Serializable;

/**
 * A row that FlexibleAdapter's filter asks whether it matches the current constraint.
 */
public interface ItemCallback extends IFilterable<Serializable> {
}
