/*
 * Stand-in: the obfuscated name of a class into which the shrinker merged Kotlin and kotlinx.coroutines
 * top-level functions. Each member the decompiled code calls hands on to the real library function.
 */
package j.b.a;

import java.util.Collections;
import java.util.List;

import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class b {
    private b() {
    }

    /** ResultKt.throwOnFailure */
    public static void p0(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** BuildersKt.launch with its defaults (mask bit 1: context, bit 2: start) */
    public static Job N(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
                        Function2 block, int mask, Object unused) {
        // The last argument is ignored here, unlike Kotlin's generated launch$default, which
        // throws UnsupportedOperationException when it is not null.
        if ((mask & 1) != 0 || context == null) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0 || start == null) {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(scope, context, start, block);
    }

    /** CollectionsKt.listOf(element) */
    public static <T> List<T> Q(T element) {
        return Collections.singletonList(element);
    }

    /** CoroutineScopeKt.CoroutineScope(context) */
    public static CoroutineScope a(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /** StringsKt.first(text) */
    public static char q(CharSequence text) {
        return StringsKt.first(text);
    }
}
