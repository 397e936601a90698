/*
 * Abstract binding that exposes the main screen's views as final fields, with the DrawerLayout as
 * root, plus a nested binding for the included footer layout. It declares no variables;
 * MainActivityBindingImpl supplies every field from its mapped view array.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.navigation.NavigationView;

public abstract class MainActivityBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final CoordinatorLayout coordinator;
    public final DrawerLayout drawer;
    public final FrameLayout contentFrame;
    public final LinearLayout footerContainer;
    /**
     * This is a nested binding for the included footer layout rather than a view; the footer's own
     * views are reached through it.
     */
    public final NavFooterBinding navFooter;
    public final NavigationView navigationView;
    public final TextView subtitleText;
    public final Toolbar toolbar;
    public final TextView titleText;

    /**
     * The arguments are positional, and their order differs from the field order: navFooter comes
     * before navigationView, footerContainer after it, and titleText before subtitleText. Swapping
     * two views of the same type would still compile.
     */
    protected MainActivityBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinator, DrawerLayout drawer, FrameLayout contentFrame, NavFooterBinding navFooter, NavigationView navigationView, LinearLayout footerContainer, Toolbar toolbar, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinator = coordinator;
        this.drawer = drawer;
        this.contentFrame = contentFrame;
        this.navFooter = navFooter;
        this.navigationView = navigationView;
        this.footerContainer = footerContainer;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
