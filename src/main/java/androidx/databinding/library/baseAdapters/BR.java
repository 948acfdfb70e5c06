/*
 * Holds _all, the binding id 0 that stands for every bindable property.
 */
package androidx.databinding.library.baseAdapters;

/** Binding-resource ids of the base adapters library (generated into the app by the data-binding compiler; written by hand here). */
public class BR {
  public static final int _all = 0;
}
