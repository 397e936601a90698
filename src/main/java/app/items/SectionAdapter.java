/*
 * FlexibleAdapter over header items, with stable ids enabled by true.
 */
package app.items;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

public class SectionAdapter extends FlexibleAdapter {
  public SectionAdapter(List<ExpandableHeaderItem> items, Object listeners) {
    super(items, listeners, true);
  }
}
