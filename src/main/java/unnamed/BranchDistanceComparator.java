package unnamed;

import java.util.Comparator;

/**
 * Orders by straight-line distance or by road distance, ascending, according to sortMode.
 */
public class BranchDistanceComparator implements Comparator<Branch> {
	public static enum SortMode {
		CIRCLE_DISTANCE, ROAD_DISTANCE
	}

	public SortMode sortMode;

	public BranchDistanceComparator() {
		super();
		// New comparators sort by straight-line distance until sortMode is changed.
		sortMode = SortMode.CIRCLE_DISTANCE;
	}

	@Override
	public int compare(Branch lhs, Branch rhs) {

		switch (sortMode) {
		case CIRCLE_DISTANCE:
			if (lhs.getStraightLineDistance() > rhs.getStraightLineDistance())
				return 1;
			else if (lhs.getStraightLineDistance() < rhs.getStraightLineDistance())
				return -1;
			else
				return 0;

		case ROAD_DISTANCE:
			if (lhs.getRoadDistance() > rhs.getRoadDistance())
				return 1;
			else if (lhs.getRoadDistance() < rhs.getRoadDistance())
				return -1;
			else
				return 0;

		}

		// Default compare, same as CIRCLE_DISTANCE
		if (lhs.getStraightLineDistance() > rhs.getStraightLineDistance())
			return 1;
		else if (lhs.getStraightLineDistance() < rhs.getStraightLineDistance())
			return -1;
		else
			return 0;
	}
}
