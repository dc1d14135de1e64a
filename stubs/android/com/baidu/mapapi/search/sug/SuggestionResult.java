package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu map SDK's SuggestionResult (the map SDK is not served): only the type the
 * app's OnGetSuggestionResultListener receives (the app requests no suggestions).
 */
public class SuggestionResult extends SearchResult {

    SuggestionResult() {
        super(ERRORNO.RESULT_NOT_FOUND);
    }
}
