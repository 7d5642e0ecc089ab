/*
 * Immutable holder for either a value or an error, each set by its own constructor, with the other
 * field left null.
 */
package app.lottie;

import java.util.Arrays;

public final class LottieResult<V> {
    public final V value;
    public final Throwable error;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if(!(o instanceof LottieResult)) return false;
        LottieResult<?> that = (LottieResult<?>) o;
        if(value != null && value.equals(that.value)){
            return true;
        } else if(error != null && that.error != null){
            // Throwable doesn't implement equals, so compare the string forms.
            return error.toString().equals(that.error.toString());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The error is hashed by its string form, the same form that equals compares.
        return Arrays.hashCode(new Object[]{value, error == null ? null : error.toString()});
    }

    public LottieResult(V value) {
        this.value = value;
        this.error = null;
    }

    public LottieResult(Throwable error) {
        this.error = error;
        this.value = null;
    }
}
