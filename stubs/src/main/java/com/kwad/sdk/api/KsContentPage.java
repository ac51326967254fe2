// Stand-in for the Kuaishou (kwad) content-feed page: only its item type is handed to listeners.
package com.kwad.sdk.api;

public interface KsContentPage {
    class ContentItem {
        public String id;
        public int position;
        public int materialType;
    }
}
