/*
 * Bundles optional search filters into one GraphQL input object. Its marshaller writes a field
 * only when that field's Input is defined. Nested objects are handed to their own marshallers.
 */
package com.atlassian.android.confluence.core.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class ConfluenceSearchFilters(
  val spaces: Input<ConfluenceSearchSpaceFilter> = Input.absent(),
  val contributors: Input<ConfluenceSearchContributorFilter> = Input.absent(),
  val labels: Input<List<ConfluenceSearchLabelFilter>> = Input.absent(),
  val lastModified: Input<ConfluenceSearchLastModifiedFilter> = Input.absent(),
  val titleMatchOnly: Input<ConfluenceSearchTitleMatchOnlyFilter> = Input.absent()
) : InputType {
  /**
   * Fields go out in declaration order: spaces, contributors, labels, lastModified,
   * titleMatchOnly.
   */
  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      // Checking defined separates an absent field, which is left out of the request, from one
      // present with a null value, which passes null to the writer.
      if (spaces.defined) {
        writer.writeObject("spaces", spaces.value?.marshaller())
      }
      if (contributors.defined) {
        writer.writeObject("contributors", contributors.value?.marshaller())
      }
      if (labels.defined) {
        // For a defined, non-null labels list, the ListWriter writes each label object in order; a
        // null value passes null to writeList instead.
        writer.writeList("labels", labels.value?.let { value ->
          object : InputFieldWriter.ListWriter {
            override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
              // The inner lambda parameter shadows the outer one, so here value is a single
              // ConfluenceSearchLabelFilter.
              value.forEach { value ->
                listItemWriter.writeObject(value.marshaller())
              }
            }
          }
        })
      }
      if (lastModified.defined) {
        writer.writeObject("lastModified", lastModified.value?.marshaller())
      }
      if (titleMatchOnly.defined) {
        // Uses the same defined check as the other fields; leaving titleMatchOnly at its
        // Input.absent() default omits the key entirely.
        writer.writeObject("titleMatchOnly", titleMatchOnly.value?.marshaller())
      }
    }
  }
}
