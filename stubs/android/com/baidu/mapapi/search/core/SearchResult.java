package com.baidu.mapapi.search.core;

/**
 * Stand-in for the Baidu map SDK's SearchResult (the map SDK is not served): the outcome every
 * search result carries in its public field error.
 */
public class SearchResult {

    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND, AMBIGUOUS_KEYWORD
    }

    public ERRORNO error;

    protected SearchResult(ERRORNO error) {
        this.error = error;
    }
}
