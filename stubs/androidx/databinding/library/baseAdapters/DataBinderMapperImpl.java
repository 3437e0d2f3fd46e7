// Stand-in for the data-binding adapters library (androidx.databinding:databinding-adapters is not
// served): that library's generated mapper. It has no layouts, so it maps none. It extends h.k.d,
// the obfuscated name of DataBinderMapper, as the decompiled mappers that list it expect.
package androidx.databinding.library.baseAdapters;

public class DataBinderMapperImpl extends h.k.d {
}
