/*
 * Wraps FlexibleAdapter for the safety notice list, passing the items, the listener object and a
 * fixed true flag straight to the library constructor.
 */
package fi.galrevel.pf.ui.safetynotices;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

import app.list.FlexibleItem;

public class SafetyNoticeAdapter extends FlexibleAdapter
{
    public SafetyNoticeAdapter(List<FlexibleItem> items, Object listeners)
    {
        super(items, listeners, true);
    }
}
