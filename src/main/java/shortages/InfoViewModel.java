/*
 * A view model for the shortage notifications screen that adds no fields or methods of its own to
 * BaseViewModel.
 */
package shortages;

import documents.DocumentActions;

import fi.galrevel.pf.ui.base.BaseViewModel;

/**
 * View model of the shortage notifications screen. The screen's texts are fixed in its layout, so
 * the binding reads nothing from here; the notifications themselves are shown inside the
 * documents they concern.
 */
public class InfoViewModel extends BaseViewModel {

    public InfoViewModel(DocumentActions documentActions) {
    }
}
