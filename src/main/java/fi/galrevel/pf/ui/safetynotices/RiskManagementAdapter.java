/*
 * FlexibleAdapter for the risk-management list that passes items and listeners through, with
 * stable ids turned off.
 */
package fi.galrevel.pf.ui.safetynotices;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import app.list.FlexibleItem;

import java.util.List;

public class RiskManagementAdapter extends FlexibleAdapter {

    public RiskManagementAdapter(List<FlexibleItem> items, Object listeners) {
        super(items, listeners, false);
    }
}
