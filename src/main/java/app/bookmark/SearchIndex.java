/*
 * Bundles one search's hits in several shapes: grouped by query term, as target ids per term, as a
 * flat list, as a single id list, and grouped by target id.
 */
package app.bookmark;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Public containers filled by SearchableManager.searchResults. Each new instance starts empty.
 */
public class SearchIndex {

    public Map<String, List<SearchResultRank>> resultsByTerm = new HashMap<>();
    public Map<String, List<Integer>> targetIdsByTerm = new HashMap<>();
    public List<SearchResultRank> results = new ArrayList<>();
    public List<Integer> commonTargetIds = new ArrayList<>();
    public Map<Integer, List<SearchResultRank>> resultsByTargetId = new HashMap<>();
}
