/*
 * Extends the adapters library's mapper and inherits its lookups unchanged. It overrides only
 * collectDependencies, so that the runtime also consults a fresh instance of that same adapters
 * mapper.
 */
package com.zendezo.core;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * The data-binding mapper of the core module. None of the binding classes in the tree can be told
 * to belong to one of this module's layouts, so, like the adapters library's mapper it depends on,
 * it maps none.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
