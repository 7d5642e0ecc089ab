/*
 * Holds two int-keyed maps, one with an int count and one with a set of names.
 */
package hydra;

import android.util.SparseArray;
import android.util.SparseIntArray;

import java.util.Set;

public class ResourceIndex {

    public SparseIntArray counts = new SparseIntArray();

    public SparseArray<Set<String>> namesByCategory = new SparseArray<>();
}
