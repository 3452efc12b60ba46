/*
 * Coroutine body that starts following one media item for a MediaDetailsViewModel. When run, it
 * records the media id and refresh flag on the view model and builds a flow from the media
 * database, filtered by MediaFilterFlow to that id. It starts collecting that flow into a
 * MediaUpdateCollector, then launches SetLoadingCoroutine. g makes a fresh instance for each
 * start, and invoke runs j once with Unit.
 */
package app.media6;

import Mb.C_2;

import Pb.w0_2;

import app.media.details.MediaDetailsViewModel;
import app.media.details.MediaUpdateCollector;
import app.media.details.SetLoadingCoroutine;
import app.repository2.MediaLocalSource;
import app.util4.R2_2;
import app.util4.y4_2;
import app.ui2.x_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import repository.MappedFlow;
import app.repository2.MediaRepository;
import storage.MediaDatabase;
import storage.MediaFilterFlow;

public final class MediaLoadAction extends ub.i_2 implements Function2 {
    public final MediaDetailsViewModel viewModel;
    public final String mediaId;
    public final boolean forceRefresh;

    public MediaLoadAction(MediaDetailsViewModel viewModel, String mediaId, boolean forceRefresh, sb.e_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.mediaId = mediaId;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final sb.e_2 g(Object obj, sb.e_2 continuation) {
        return new MediaLoadAction(this.viewModel, this.mediaId, this.forceRefresh, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke casts its first argument to C_2 and its second to the continuation, discards what
        // j returns and gives back Unit.
        MediaLoadAction mediaLoadAction = (MediaLoadAction) g((C_2) obj, (sb.e_2) obj2);
        Unit unit = Unit.INSTANCE;
        mediaLoadAction.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object obj) {
        tb.a_2 coroutineSuspended = tb.a_2.COROUTINE_SUSPENDED;
        R2_2.n(obj);
        MediaDetailsViewModel viewModel = this.viewModel;
        String mediaId = this.mediaId;
        H5.j_2.l(mediaId, "mediaId");
        // Both values are set on the view model before the flow is built or collected.
        viewModel.mediaId = mediaId;
        viewModel.forceRefresh = this.forceRefresh;
        // The repository, its local source and its database are reached through casts, which throw
        // ClassCastException if the view model holds other implementations.
        MediaRepository repository = (MediaRepository) viewModel.mediaRepository;
        w0_2 mediaFlow = ((MediaDatabase) ((MediaLocalSource) repository.localSource).database).mediaFlow;
        MappedFlow mappedFlow = new MappedFlow(mediaFlow, 12);
        // Follow the entry of this media id and hand each change to the view model.
        c2.u_2 filteredFlow = y4_2.r(new MediaFilterFlow(mappedFlow, mediaId, 1));
        // The MediaUpdateCollector built with the view model is attached to the filtered flow
        // before collection is started.
        y4_2.E(y4_2.H(new MediaUpdateCollector(viewModel, null), filteredFlow), w.d_2.i(viewModel));
        // SetLoadingCoroutine is launched only after the collector is wired up; j then returns
        // Unit without suspending.
        x_2.k(w.d_2.i(viewModel), null, null, new SetLoadingCoroutine(viewModel, null), 3);
        return Unit.INSTANCE;
    }
}
