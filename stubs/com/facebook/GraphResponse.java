// Stand-in for the Facebook SDK's GraphResponse: the answer handed to a Graph request callback.
package com.facebook;

public class GraphResponse {
}
