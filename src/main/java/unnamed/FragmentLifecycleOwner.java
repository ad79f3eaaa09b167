/*
 * Acts as the lifecycle, saved-state and ViewModel-store owner for a fragment, using its own
 * LifecycleRegistry and a ViewModelStore passed in. ensureLifecycleRegistry creates the registry
 * and the SavedStateRegistryController lazily and together, and each owner getter calls it first.
 * handleLifecycleEvent, performRestore, performSave and setMaxState use those fields directly, so
 * ensureLifecycleRegistry or a getter must run before them. ViewModel creation extras and the
 * default factory come from the fragment's application context and arguments.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import androidx.savedstate.SavedStateRegistry;

public class FragmentLifecycleOwner implements HasDefaultViewModelProviderFactory, SavedStateRegistryOwner, ViewModelStoreOwner {
   public final Fragment fragment;
   public final ViewModelStore viewModelStore;
   /**
    * Stays null until ensureLifecycleRegistry runs; isLifecycleRegistryCreated reports which of
    * the two states applies.
    */
   public LifecycleRegistry lifecycleRegistry = null;

   public SavedStateRegistryController savedStateController = null;
   public ViewModelProvider.Factory defaultFactory;

   public FragmentLifecycleOwner(Fragment fragment, ViewModelStore viewModelStore) {
      this.fragment = fragment;
      this.viewModelStore = viewModelStore;
   }

   public void handleLifecycleEvent(Lifecycle.Event event) {
      this.lifecycleRegistry.handleLifecycleEvent(event);
   }

   public void ensureLifecycleRegistry() {
      if (this.lifecycleRegistry == null) {
         // The registry is assigned before the controller is created and attached. performAttach
         // and enableSavedStateHandles call back into this owner's getters, and those re-entrant
         // calls must find a non-null registry so that this block is skipped instead of run again.
         this.lifecycleRegistry = new LifecycleRegistry(this);
         this.savedStateController = SavedStateRegistryController.create(this);
         this.savedStateController.performAttach();
         SavedStateHandleSupport.enableSavedStateHandles(this);
      }
   }

   public boolean isLifecycleRegistryCreated() {
      return this.lifecycleRegistry != null;
   }

   public void performRestore(Bundle savedInstanceState) {
      this.savedStateController.performRestore(savedInstanceState);
   }

   public void performSave(Bundle outBundle) {
      this.savedStateController.performSave(outBundle);
   }

   public void setMaxState(Lifecycle.State state) {
      this.lifecycleRegistry.m(state);
   }

   @Override
   public CreationExtras getDefaultViewModelCreationExtras() {
      Context context = this.fragment.requireContext().getApplicationContext();

      Application application;
      // Walks outward through ContextWrapper base contexts until an Application is found. If a
      // non-wrapper context is reached first, application stays null and the application key below
      // is left out.
      for(application = null; context instanceof ContextWrapper; context = ((ContextWrapper)context).getBaseContext()) {
         if (context instanceof Application) {
            application = (Application)context;
            break;
         }
      }

      MutableCreationExtras extras = new MutableCreationExtras();
      if (application != null) {
         extras.set(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY, application);
      }

      extras.set(SavedStateHandleSupport.SAVED_STATE_REGISTRY_OWNER_KEY, this);
      extras.set(SavedStateHandleSupport.VIEW_MODEL_STORE_OWNER_KEY, this);
      // Fragment arguments are added as DEFAULT_ARGS_KEY only when present, while both owner keys
      // always point at this object.
      if (this.fragment.getArguments() != null) {
         extras.set(SavedStateHandleSupport.DEFAULT_ARGS_KEY, this.fragment.getArguments());
      }

      return extras;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      ViewModelProvider.Factory fragmentFactory = this.fragment.getDefaultViewModelProviderFactory();
      // A factory that differs from the fragment's mDefaultFactory is treated as a custom one.
      // Each such call returns it and also stores it, replacing any earlier cached value.
      if (!fragmentFactory.equals(this.fragment.mDefaultFactory)) {
         return this.defaultFactory = fragmentFactory;
      } else if (this.defaultFactory == null) {
         Context context = this.fragment.requireContext().getApplicationContext();
         Application application = null;

         while(context instanceof ContextWrapper) {
            if (context instanceof Application) {
               application = (Application)context;
               break;
            }

            context = ((ContextWrapper)context).getBaseContext();
         }

         // Built once and then cached; application may be null when no Application was found in
         // the wrapper chain.
         this.defaultFactory = new SavedStateViewModelFactory(application, this, this.fragment.getArguments());
         return this.defaultFactory;
      } else {
         return this.defaultFactory;
      }
   }

   @Override
   public Lifecycle getLifecycle() {
      this.ensureLifecycleRegistry();
      return this.lifecycleRegistry;
   }

   @Override
   public SavedStateRegistry getSavedStateRegistry() {
      this.ensureLifecycleRegistry();
      return this.savedStateController.getSavedStateRegistry();
   }

   @Override
   public ViewModelStore getViewModelStore() {
      this.ensureLifecycleRegistry();
      return this.viewModelStore;
   }
}
