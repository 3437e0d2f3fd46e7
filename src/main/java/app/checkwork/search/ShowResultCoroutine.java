/*
 * Puts a list of results into the ResultAdapter held by the view model's listState: it clears the
 * adapter's items, adds every element of the given list and notifies the adapter of the change. a
 * makes a fresh instance with the same view model and list for a given continuation. c and f each
 * perform the same update, so both must change together.
 */
package app.checkwork.search;

import app.adapter.ResultAdapter;

import coroutines.core.x;

import java.util.ArrayList;

import k.l_2;
import k.o.d;
import k.o.j.a.e_2;
import k.o.j.a.h_2;
import k.q.a.p;
import k.q.b.g_2;
import kotlin.Unit;

@e_2(c = "com.zendezo.user_interface.presentation.checkwork.CheckSearchViewModel$showResult$1", f = "CheckSearchViewModel.kt", l = {}, m = "invokeSuspend")
public final class ShowResultCoroutine extends h_2 implements p<x, d<? super l_2>, Object> {
    // The result list to show; it is read only when the update runs, so its contents at that
    // moment are what appear.
    public final ArrayList $list;
    public x scope;
    public final BleScanViewModel viewModel;

    public ShowResultCoroutine(BleScanViewModel bleScanViewModel, ArrayList arrayList, d continuation) {
        super(2, continuation);
        this.viewModel = bleScanViewModel;
        this.$list = arrayList;
    }

    @Override
    public final d<l_2> a(Object obj, d<?> continuation) {
        g_2.e(continuation, "completion");
        ShowResultCoroutine showResultCoroutine = new ShowResultCoroutine(this.viewModel, this.$list, continuation);
        showResultCoroutine.scope = (x) obj;
        return (d<l_2>) (d) showResultCoroutine;
    }

    @Override
    public final Object c(Object obj, Object obj2) {
        d continuation = (d) obj2;
        g_2.e(continuation, "completion");
        continuation.d();
        Unit unit = Unit.INSTANCE;
        j.b.a.b.p0(unit);
        // When listState holds no adapter, nothing is shown and no error is raised. If $list is
        // the adapter's own items list, clear empties it first and nothing is added back.
        ResultAdapter resultAdapter = this.viewModel.listState.get();
        if (resultAdapter != null) {
            g_2.e(this.$list, "list");
            resultAdapter.items.clear();
            resultAdapter.items.addAll(this.$list);
            resultAdapter.notifyDataSetChanged();
        }
        return unit;
    }

    @Override
    public final Object f(Object obj) {
        j.b.a.b.p0(obj);
        ResultAdapter resultAdapter = this.viewModel.listState.get();
        if (resultAdapter != null) {
            g_2.e(this.$list, "list");
            resultAdapter.items.clear();
            resultAdapter.items.addAll(this.$list);
            resultAdapter.notifyDataSetChanged();
        }
        return l_2.a;
    }
}
