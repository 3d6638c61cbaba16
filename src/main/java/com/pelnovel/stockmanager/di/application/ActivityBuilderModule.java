/*
 * Dagger-android reads each abstract method below and builds a subcomponent for that activity
 * type. It stores the subcomponent's builder in a map keyed by the activity class, and at
 * injection time the activity's own class selects the builder. Each subcomponent is a child of
 * AppComponent, so it sees the app-wide singletons as well as its own module. An activity with no
 * method here has no map entry, so injecting it fails at runtime. Every activity that injects
 * itself needs an entry.
 */
package com.pelnovel.stockmanager.di.application;

import com.pelnovel.stockmanager.di.auth.AuthModule;
import com.pelnovel.stockmanager.di.auth.AuthScope;
import com.pelnovel.stockmanager.di.client.ClientModule;
import com.pelnovel.stockmanager.di.client.ClientScope;
import com.pelnovel.stockmanager.di.item.ItemModule;
import com.pelnovel.stockmanager.di.item.ItemScope;
import com.pelnovel.stockmanager.di.main.MainModule;
import com.pelnovel.stockmanager.di.main.MainScope;
import com.pelnovel.stockmanager.di.purchase.PurchaseModule;
import com.pelnovel.stockmanager.di.purchase.PurchaseScope;
import com.pelnovel.stockmanager.di.sale.SaleModule;
import com.pelnovel.stockmanager.di.sale.SaleScope;
import com.pelnovel.stockmanager.view.activity.AccountCreateActivity;
import com.pelnovel.stockmanager.view.activity.AccountSetupActivity;
import com.pelnovel.stockmanager.view.activity.ActivityAddClient;
import com.pelnovel.stockmanager.view.activity.ActivityNewItem;
import com.pelnovel.stockmanager.view.activity.ClientDetailActivity;
import com.pelnovel.stockmanager.view.activity.ClientListActivity;
import com.pelnovel.stockmanager.view.activity.ItemPriceHistoryDetailActivity;
import com.pelnovel.stockmanager.view.activity.LoginActivity;
import com.pelnovel.stockmanager.view.activity.MainActivity;
import com.pelnovel.stockmanager.view.activity.PurchaseActivity;
import com.pelnovel.stockmanager.view.activity.SalesActivity;
import com.pelnovel.stockmanager.view.activity.TransactionDetailActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * This module binds all the activities to the component by using the @ContributesAndroidInjector
 * annotation. Each activity gets its own subcomponent, annotated with a custom scope and built
 * from the module that provides that scope's dependencies.
 */

@Module
public abstract class ActivityBuilderModule {

    
    /**
     * LoginActivity is the only activity given AuthScope and AuthModule, so AuthScope-bound
     * objects exist only in its graph.
     */
    @AuthScope
    @ContributesAndroidInjector(modules = AuthModule.class)
    abstract LoginActivity loginActivity();
    
    
    
    /**
     * MainActivity and the three activities after it share MainModule and MainScope. Each activity
     * still gets its own subcomponent instance, so a MainScope object made for MainActivity is not
     * the one TransactionDetailActivity receives.
     */
    @MainScope
    @ContributesAndroidInjector(modules = MainModule.class)
    abstract MainActivity mainActivity();
    
    @MainScope
    @ContributesAndroidInjector(modules = MainModule.class)
    abstract AccountSetupActivity accountSetupActivity();
    
    @MainScope
    @ContributesAndroidInjector(modules = MainModule.class)
    abstract AccountCreateActivity accountCreateActivity();
    
    @MainScope
    @ContributesAndroidInjector(modules = MainModule.class)
    abstract TransactionDetailActivity transactionDetailActivity();
    
    /**
     * PurchaseScope objects live only as long as this activity's subcomponent.
     */
    @PurchaseScope
    @ContributesAndroidInjector(modules = PurchaseModule.class)
    abstract PurchaseActivity purchaseActivity();
    
    /**
     * SaleScope objects live only as long as this activity's subcomponent.
     */
    @SaleScope
    @ContributesAndroidInjector(modules = SaleModule.class)
    abstract SalesActivity salesActivity();
    
    /**
     * The item activities share ItemModule, but each subcomponent instance holds its own ItemScope
     * objects.
     */
    @ItemScope
    @ContributesAndroidInjector(modules = ItemModule.class)
    abstract ItemPriceHistoryDetailActivity itemPriceHistoryDetailActivity();
    
    @ItemScope
    @ContributesAndroidInjector(modules = ItemModule.class)
    abstract ActivityNewItem activityNewItem();
    
    /**
     * The three client activities share ClientModule, and each keeps its own ClientScope
     * instances.
     */
    @ClientScope
    @ContributesAndroidInjector(modules = ClientModule.class)
    abstract ClientListActivity clientListActivity();
    
    @ClientScope
    @ContributesAndroidInjector(modules = ClientModule.class)
    abstract ActivityAddClient activityAddClient();
    
    @ClientScope
    @ContributesAndroidInjector(modules = ClientModule.class)
    abstract ClientDetailActivity clientDetailActivity();
    
    
    


}
