/*
 * Factory that builds a fresh ResolverPagingSource over the app context's content resolver on each
 * invocation.
 */
package app.coroutines

class ContentResolverProvider(
    private val app: LoadingListViewModel
): Function0<LoadingListViewModel.ResolverPagingSource> {
    override fun invoke(): LoadingListViewModel.ResolverPagingSource = LoadingListViewModel.ResolverPagingSource(
        app.getAppContext().contentResolver
    )
}
