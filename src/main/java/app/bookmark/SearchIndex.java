package app.bookmark;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Public, raw-typed containers. Each new instance starts empty.
 */
public class SearchIndex {

    public Map vnrMap = new HashMap();
    public Map tradeNameMap = new HashMap();
    public List substanceList = new ArrayList();
    public List manufacturerList = new ArrayList();
    public Map documentMap = new HashMap();
}
