package app.ui.adapters;

import kotlin.jvm.functions.Function0;

import nz.co.dravonia.app.R;
import nz.co.dravonia.app.infrastructure.utils.ViewUtils2;

/**
 * Supplies the colours of a SignalR log row, resolved against the row's view: kind 1 the
 * connected colour, kind 2 the disconnected colour, any other kind the default text colour.
 */
public final class ColorResolver implements Function0<Integer> {
    private final SignalRLogViewHolder holder;
    private final int kind;

    public ColorResolver(SignalRLogViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Integer invoke() {
        switch (kind) {
            case 1:
                return ViewUtils2.getThemeColor(holder.itemView, R.color.on_call_green);
            case 2:
                return ViewUtils2.getThemeColor(holder.itemView, R.color.destructive_red);
            default:
                return ViewUtils2.getThemeColor(holder.itemView, R.color.black_primary);
        }
    }
}
