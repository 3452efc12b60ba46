/*
 * A shared comparator that orders Comparable values opposite to their own compareTo and rejects
 * null on either side. Reversing it gives the NaturalOrderComparator instance.
 */
package app.sorting;

import app.ui.conversation.ConversationScreensKt;

import java.util.Comparator;

public final class ReverseNaturalOrderComparator implements Comparator {
	public static final ReverseNaturalOrderComparator INSTANCE = new ReverseNaturalOrderComparator();

	@Override
	public final int compare(Object first, Object second) {
		Comparable a = (Comparable)first;
		Comparable b = (Comparable)second;
		ConversationScreensKt.checkParameterNotNull(a, "a");
		ConversationScreensKt.checkParameterNotNull(b, "b");
		// Swapping the receiver reverses the order: comparing 1 with 2 returns a positive value,
		// so 2 sorts first.
		return b.compareTo(a);
	}

	@Override
	public final Comparator reversed() {
		Comparator reverse = NaturalOrderComparator.INSTANCE;
		return reverse;
	}
}
