/*
 * A shared comparator that orders Comparable values by their own compareTo and rejects null on
 * either side. Its reversed form is the shared ReverseNaturalOrderComparator instance, not a
 * wrapping comparator.
 */
package app.sorting;

import app.ui.conversation.ConversationScreensKt;

import java.util.Comparator;

public final class NaturalOrderComparator implements Comparator {
	public static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();

	@Override
	public final int compare(Object first, Object second) {
		Comparable a = (Comparable)first;
		Comparable b = (Comparable)second;
		ConversationScreensKt.checkParameterNotNull(a, "a");
		ConversationScreensKt.checkParameterNotNull(b, "b");
		return a.compareTo(b);
	}

	@Override
	public final Comparator reversed() {
		Comparator reverse = ReverseNaturalOrderComparator.INSTANCE;
		return reverse;
	}
}
