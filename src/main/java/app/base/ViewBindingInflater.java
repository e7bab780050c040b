/*
 * Creates a ViewBinding by reflection from the first generic type argument of the given class's
 * superclass, calling that binding's static inflate method. Any failure is printed and turned into
 * null, so callers have to check the result.
 */
package app.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

/**
 * Inflater
 */
public class ViewBindingInflater {

    /**
     * Inflate
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewBinding> T inflate(Class<?> cls, LayoutInflater inflater) {
        try {
            // The direct superclass of cls must be generic with the binding type first, e.g. extends
            // Base<FooBinding>. Anything else throws here and ends in null.
            ParameterizedType type = (ParameterizedType) cls.getGenericSuperclass();
            Class<T> firstGenericClass = (Class<T>) type.getActualTypeArguments()[0];
            Method method = firstGenericClass.getDeclaredMethod("inflate", LayoutInflater.class);
            // The null receiver is needed because inflate is static.
            return (T) method.invoke(null, inflater);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Inflater
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewBinding> T inflateWithParent(Class<?> cls, LayoutInflater inflater, ViewGroup viewGroup) {
        try {
            // Same superclass rule as inflate: a non-generic superclass throws here and the method
            // returns null.
            ParameterizedType type = (ParameterizedType) cls.getGenericSuperclass();
            Class<T> firstGenericClass = (Class<T>) type.getActualTypeArguments()[0];
            Method method = firstGenericClass.getDeclaredMethod("inflate",
                    LayoutInflater.class, ViewGroup.class, boolean.class);
            // attachToParent is false: the parent only supplies layout params, and adding the root
            // view stays with the caller.
            return (T) method.invoke(null, inflater, viewGroup, false);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private ViewBindingInflater() {
    }
}
