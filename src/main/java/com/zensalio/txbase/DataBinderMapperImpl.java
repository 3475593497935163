package com.zensalio.txbase;

/**
 * The data-binding mapper of the txbase module, which has no binding layouts of its own: like the
 * adapters library's, it maps none.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
