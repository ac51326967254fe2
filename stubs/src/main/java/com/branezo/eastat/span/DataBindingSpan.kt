// Stand-in for the span-editing helper library: a span object bound to a run of text (e.g. an @mention).
package com.branezo.eastat.span

interface DataBindingSpan
