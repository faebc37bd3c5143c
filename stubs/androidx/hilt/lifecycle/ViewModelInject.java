// A stand-in for @ViewModelInject (androidx.hilt:hilt-lifecycle-viewmodel), which no registry
// here serves: a marker on a view model's constructor, read by no code at run time.
package androidx.hilt.lifecycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.CONSTRUCTOR)
@Retention(RetentionPolicy.CLASS)
public @interface ViewModelInject {
}
