/*
 * Wraps a MatchListItem for list diffing. Two rows are the same item when their ids match by
 * TextUtils.equals. Their contents are the same only when live status, match status and both
 * scores are equal, so changes to other fields do not count as a content change.
 */
package app.event2;

import android.text.TextUtils;

import com.pelnetro.isports.home.data.entity.MatchListItem;

import app.ui.diff.DiffItem;

public class MatchItemWrapper implements DiffItem<MatchItemWrapper>
{
    private final MatchListItem item;

    public MatchItemWrapper(MatchListItem item) {
        this.item = item;
    }

    @Override
    public MatchItemWrapper copy() {
        // The new wrapper shares the same MatchListItem object rather than a copy of it.
        return new MatchItemWrapper(getItem());
    }

    public MatchListItem getItem() {
        return item;
    }

    @Override
    public boolean areContentsSame(MatchItemWrapper newItem) {
        MatchListItem oldMatch = item;
        MatchListItem newMatch = newItem.getItem();
        // A missing match on either side counts as changed content.
        if (newMatch == null || oldMatch == null) {
            return false;
        }
        return oldMatch.getLive_status() == newMatch.getLive_status()
                && oldMatch.getMatch_status() == newMatch.getMatch_status()
                && oldMatch.getHome_score() == newMatch.getHome_score()
                && oldMatch.getAway_score() == newMatch.getAway_score();
    }

    @Override
    public boolean areItemsSame(MatchItemWrapper newItem) {
        return TextUtils.equals(item.getId(), newItem.getItem().getId());
    }
}
