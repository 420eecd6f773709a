// Stand-in: MatchResult.groupValues, the matched groups of a RegexMatch; a group that took no part reads "".
package unnamed;

import java.util.AbstractList;

public final class GroupValues extends AbstractList<String> {
    private final RegexMatch match;

    public GroupValues(RegexMatch match) {
        this.match = match;
    }

    @Override
    public String get(int index) {
        String group = match.matcher.group(index);
        return group == null ? "" : group;
    }

    @Override
    public int size() {
        return match.matcher.groupCount() + 1;
    }
}
