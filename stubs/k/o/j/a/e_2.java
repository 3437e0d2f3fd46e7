/*
 * Stand-in: the obfuscated name of kotlin.coroutines.jvm.internal.DebugMetadata, the source
 * position a decompiled coroutine body carries (class c, file f, lines l, method m). The library
 * reads that annotation under its real name only, so this one is kept for the reader.
 */
package k.o.j.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface e_2 {
    String c() default "";

    String f() default "";

    int[] l() default {};

    String m() default "";
}
