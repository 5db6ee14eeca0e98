package unnamed;

import java.util.Comparator;

/**
 * Orders by altitude or by speed, ascending, according to sortMode.
 */
public class PolicyComparator implements Comparator<Branch> {
	public static enum SortMode {
		CIRCLE_DISTANCE, ROAD_DISTANCE
	}

	public SortMode sortMode;

	public PolicyComparator() {
		super();
		// New comparators sort by altitude until sortMode is changed.
		sortMode = SortMode.CIRCLE_DISTANCE;
	}

	@Override
	public int compare(Branch lhs, Branch rhs) {

		switch (sortMode) {
		case CIRCLE_DISTANCE:
			if (lhs.getAltitude() > rhs.getAltitude())
				return 1;
			else if (lhs.getAltitude() < rhs.getAltitude())
				return -1;
			else
				return 0;

		case ROAD_DISTANCE:
			if (lhs.getSpeed() > rhs.getSpeed())
				return 1;
			else if (lhs.getSpeed() < rhs.getSpeed())
				return -1;
			else
				return 0;

		}

		// Default compare, same as CIRCLE_DISTANCE
		if (lhs.getAltitude() > rhs.getAltitude())
			return 1;
		else if (lhs.getAltitude() < rhs.getAltitude())
			return -1;
		else
			return 0;
	}
}
