// A table shown in full: the table is not opened again from inside itself.
(function () {
    var tables = document.querySelectorAll('.tableContainer table');
    for (var i = 0; i < tables.length; i++) tables[i].style.width = 'auto';
})();
