// Stand-in for placeholderview's LoadMoreCallbackBinder: a binder that can be asked to load more.
package com.mindorks.placeholderview;

public interface LoadMoreCallbackBinder<T> {
    void bindLoadMore(T resolver);
}
